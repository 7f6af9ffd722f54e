package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.StringWriter;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

/// <summary>
/// Provides a merge capability for use with mail messages. 
/// </summary>
/// <remarks>
/// The template engine class merges (and instantiates) a mail template with variables. 
/// </remarks>
public final class TemplateEngine
{
	private final TemplateEvaluator routines;
	private final MailMessage template;
	private final Dictionary<String, TemplateBlock> parts;
	
	/// <summary>
	/// Creates a new instance of the templateEngine with the specified template file. 
	/// </summary>
	/// <param name="fileName">The name of the file to load the template from.</param>
	public TemplateEngine(String fileName)
	{
		if(StringHelper.isNullOrEmpty(fileName))
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		this.template = MailMessage.load(fileName);
		this.routines = new TemplateEvaluator();
		this.parts = new Dictionary<String, TemplateBlock>();
		loadParts();
	}
	
	/// <summary>
	/// Internal function to load the parts from the template file. 
	/// </summary>
	private void loadParts()
	{
		// body
		if(!StringHelper.isNullOrEmpty(this.template.getBody()))
		{
			TemplateBlock block = TemplateBlock.parse(ResourceStringDecoder.decode(new byte[] {}), this.template.getBody(), false);
			
			this.parts.addItem(ResourceStringDecoder.decode(new byte[] {}), block);
		}
		//html body
		if(!StringHelper.isNullOrEmpty(this.template.getHtmlBody()))
		{
			TemplateBlock block = TemplateBlock.parse(ResourceStringDecoder.decode(new byte[] {}), this.template.getHtmlBody(), false);
			this.parts.addItem(ResourceStringDecoder.decode(new byte[] {}), block);
		}
		// headers
		for(String header :  this.template.getHeaders())
		{
			TemplateBlock block = TemplateBlock.parse(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] {}), this.template.getHeaders().get_Item(header), false);
			this.parts.addItem(header, block);
		}
	}
	
	/// <summary>
	/// Creates a new instance of the templateEngine with the specified template message. 
	/// </summary> 
	/// <param name="templateMessage">The message to use instead of an external file as a template.</param>
	public TemplateEngine(MailMessage templateMessage)
	{
		if(templateMessage == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		this.template = templateMessage;
		this.routines = new TemplateEvaluator();
		this.parts = new Dictionary<String, TemplateBlock>();
		loadParts();
	}
	
	/// <summary>
	/// Registers a routine to be used in parsing templates. 
	/// </summary> 
	/// <param name="name">The template routine name.</param>
	/// <param name="routine">The routine to perform on the sub-template.</param>
	public final void registerRoutine(String name, TemplateRoutine  routine)
	{
		if(name == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		if(name.length() <= 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if(!this.routines.getRoutines().containsKey(name))
			this.routines.getRoutines().addItem(name, routine);
		else
			this.routines.getRoutines().set_Item(name, routine);
	}
	
	/// <summary>
	/// Checks to see if the specified routine has been registered. 
	/// </summary> 
	/// <param name="name">The name of the routine.</param>
	/// <returns>true if the routine has been registered, otherwise false.</returns>
	public final boolean isRoutineRegistered(String name)
	{
		if(name == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		if(name.length() <= 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		return this.routines.getRoutines().containsKey(name);
	}
	
	/// <summary>
	/// Unregisters a routine to be used in parsing templates. 
	/// </summary> 
	/// <param name="name">The routine name to unregister.</param>
	/// <remarks>This function will only remove registered routines.</remarks>
	public final void unregisterRoutine(String name)
	{
		if(name == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		if(name.length() <= 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if(this.routines.getRoutines().containsKey(name))
			this.routines.getRoutines().removeItemByKey(name);
	}
	
	/// <summary>
	/// Internal function to add values to the TemplateEngine state. 
	/// </summary> 
	/// <param name="msg">The message to add values from.</param>
	private void addMessageValues(MailMessage msg)
	{
		this.routines.setVariable(ResourceStringDecoder.decode(new byte[] {}), msg.getBody());
		this.routines.setVariable(ResourceStringDecoder.decode(new byte[] {}), msg.getHtmlBody());
		for(String header :  msg.getHeaders())
			this.routines.setVariable(header, msg.getHeaders().get_Item(header));
	}
	
	/// <summary>
	/// Merges a single message using the provided data source. 
	/// </summary> 
	/// <param name="msg">Template data source.</param>
	/// <returns>The merged message.</returns>
	/// <remarks>Use this version of the merge function for simple single message merges.</remarks>
	public final MailMessage merge(MailMessage msg)
	{
		if(msg == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		this.routines.clearVariables();
		addMessageValues(msg);
		return buildMessage();
	}
	
	/// <summary>
	/// Internal function to construct the merged message. 
	/// </summary> 
	/// <returns>The merged message.</returns>
	private MailMessage buildMessage()
	{
		MailMessage result = this.template.deepClone();
		
		// set values for each part
		if(this.parts.containsKey(ResourceStringDecoder.decode(new byte[] {})))
			result.setBody(renderPart(this.parts.get_Item(ResourceStringDecoder.decode(new byte[] {}))));
		if(this.parts.containsKey(ResourceStringDecoder.decode(new byte[] {})))
			result.setHtmlBody(renderPart(this.parts.get_Item(ResourceStringDecoder.decode(new byte[] {}))));
		for(String header :  result.getHeaders())
		{
			if(this.parts.containsKey(header))
				result.getHeaders().set(header, renderPart(this.parts.get_Item(header)));
		}
		return result;
	}
	
	/// <summary>
	/// Internal function to render the specified template part. 
	/// </summary> 
	/// <param name="block">The template block to render.</param>
	/// <returns>The rendered template block.</returns>
	private String renderPart(TemplateBlock block)
	{
		StringAccumulator text = new StringAccumulator(1024);
		StringWriter writer = new StringWriter(text);
		try
		{
			this.routines.evaluateList(writer, block.getNodes());
		}
		finally
		{
			if(writer != null)
				writer.dispose();
		}
		return text.toString();
	}
	
	/// <summary>
	/// Merges a single result from the source data table. 
	/// </summary> 
	/// <param name="row">The data row to merge.</param>
	/// <returns>The merged mail message.</returns>
	public final MailMessage merge(DataRow row)
	{
		if(row == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		DataTable data = row.getTable();
		if(data == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		if(data.getColumns().size() == 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		this.routines.clearVariables();
		for(DataColumn col :  data.getColumns())
		{
			substituteColumn(col.getColumnName());
			this.routines.setVariable(col.getColumnName(), row.get(col.getColumnName()));
		}
		return buildMessage();
	}
	
	/// <summary>
	/// Resets the template engine to its initial values. 
	/// </summary>
	public final void reset()
	{
		this.routines.clearVariables();
	}
	
	/// <summary>
	/// Instantiates a collection of mail messages from a data table and collection of mappings for field names to column names. 
	/// </summary> 
	/// <param name="data">The data table that holds the source information.</param>
	/// <param name="mappings">The data column mapping collection that ties items from the data table to the desired fields in the message.</param>
	/// <returns>The collection of merged mail messages.</returns>
	public final MailMessageCollection instantiate(DataTable data, DataColumnMappingCollection mappings)
	{
		if(data == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		if(data.getRows().size() <= 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if(mappings == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		if(mappings.size() <= 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		MailMessageCollection returnVar = new MailMessageCollection();
		try
		{
			StringAccumulator tempVar = new StringAccumulator(1024);
			
			for(DataRow row :  data.getRows())
			{
				tempVar.setLength(0);
				// init values
				this.routines.clearVariables();
				// set values
				for(DataColumnMapping mapping :  (Iterable<DataColumnMapping>) mappings)
				{
					substituteColumn(mapping.getDataSetColumn());
					this.routines.setVariable(mapping.getDataSetColumn(), row.get(mapping.getSourceColumn()));
				}
				returnVar.addItem(buildMessage());
			}
			return returnVar;
		}
		catch(MimeParseException ex)
		{
			throw new MailException(ex.getMessage(), ex);
		}
	}
	
	/// <summary>
	/// Instantiates a collection of mail messages from a data table. 
	/// </summary> 
	/// <param name="data">The data table that holds the source information.</param>
	/// <returns>The collection of merged mail messages.</returns>
	public final MailMessageCollection instantiate(DataTable data)
	{
		if(data == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		if(data.getRows().size() <= 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		MailMessageCollection returnVar = new MailMessageCollection();
		try
		{
			StringAccumulator tempVar = new StringAccumulator(1024);
			
			for(DataRow row :  data.getRows())
			{
				tempVar.setLength(0);
				// init values
				this.routines.clearVariables();
				// set values
				for(DataColumn col :  data.getColumns())
				{
					substituteColumn(col.getColumnName());
					this.routines.setVariable(col.getColumnName(), row.get(col.getOrdinal()));
				}
				returnVar.addItem(buildMessage());
			}
			return returnVar;
		}
		catch(MimeParseException ex)
		{
			throw new MailException(ex.getMessage(), ex);
		}
	}
	
	/// <summary>
	/// Instantiates a collection of mail messages from a collection of data rows and collection of mappings for field names to column names. 
	/// </summary> 
	/// <param name="rowCollection">The data row collection that holds the source information.</param>
	/// <param name="mappings">The data column mapping collection that ties items from the data table to the desired fields in the message.</param>
	/// <returns>The collection of merged mail messages.</returns>
	public final MailMessageCollection instantiate(DataRowCollection rowCollection, DataColumnMappingCollection mappings)
	{
		if(rowCollection == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		if(rowCollection.size() <= 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if(mappings == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		if(mappings.size() <= 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		MailMessageCollection returnVar = new MailMessageCollection();
		try
		{
			StringAccumulator tempVar = new StringAccumulator(1024);
			
			for(DataRow row :  rowCollection)
			{
				tempVar.setLength(0);
				// init values
				this.routines.clearVariables();
				// set values
				for(DataColumnMapping mapping :  (Iterable<DataColumnMapping>) mappings)
				{
					substituteColumn(mapping.getDataSetColumn());
					this.routines.setVariable(mapping.getDataSetColumn(), row.get(mapping.getSourceColumn()));
				}
				returnVar.addItem(buildMessage());
			}
			return returnVar;
		}
		catch(MimeParseException ex)
		{
			throw new MailException(ex.getMessage(), ex);
		}
	}
	
	/// <summary>
	/// Instantiates a collection of mail messages from a collection of data rows. 
	/// </summary> 
	/// <param name="rowCollection">The data row collection that holds the source information.</param>
	/// <returns>The collection of merged mail messages.</returns>
	public final MailMessageCollection instantiate(DataRowCollection rowCollection)
	{
		if(rowCollection == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		if(rowCollection.size() <= 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		
		MailMessageCollection returnVar = new MailMessageCollection();
		try
		{
			StringAccumulator tempVar = new StringAccumulator(1024);
			
			
			for(DataRow row :  rowCollection)
			{
				tempVar.setLength(0);
				if(row.getTable() == null)
					throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
				// init values
				this.routines.clearVariables();
				// set values
				for(DataColumn col :  row.getTable().getColumns())
				{
					substituteColumn(col.getColumnName());
					this.routines.setVariable(col.getColumnName(), row.get(col.getOrdinal()));
				}
				returnVar.addItem(buildMessage());
			}
			return returnVar;
		}
		catch(MimeParseException ex)
		{
			throw new MailException(ex.getMessage(), ex);
		}
	}
	
	/// <summary>
	/// Instantiates a collection of mail messages from a data reader. 
	/// </summary> 
	/// <param name="data">The data reader that holds the source information.</param>
	/// <returns>The collection of merged mail messages.</returns>
	public final MailMessageCollection instantiate(IDataReader data)
	{
		if(data == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		return instantiate(readTable(data));
	}
	
	/// <summary>
	/// Reads the IDataReader object and converts the contents to a DataTable. 
	/// </summary> 
	/// <param name="data">The object to transform.</param>
	/// <returns>The transformed DataTable.</returns>
	private DataTable readTable(IDataReader data)
	{
		// transform a key/values IDataReader into a DataTable
		DataTable _schemaTable = data.getSchemaTable();
		DataTable table = new DataTable();
		ArrayList aux = new ArrayList();
		for(int i = 0; i < _schemaTable.getRows().size(); i++)
		{
			DataColumn column = new DataColumn();
			if(!table.getColumns().contains(_schemaTable.getRows().get(i).get(ResourceStringDecoder.decode(new byte[] {}))
					.toString()))
			{
				column.setColumnName(_schemaTable.getRows().get(i).get(ResourceStringDecoder.decode(new byte[] {})).toString());
				column.setUnique(NumberUtil.toBoolean(_schemaTable.getRows().get(i).get(ResourceStringDecoder.decode(new byte[] {}))));
				column.setAllowDBNull(NumberUtil.toBoolean(_schemaTable.getRows().get(i).get(ResourceStringDecoder.decode(new byte[] {}))));
				column.setReadOnly(NumberUtil.toBoolean(_schemaTable.getRows().get(i).get(ResourceStringDecoder.decode(new byte[] {}))));
				aux.addItem(column.getColumnName());
				table.getColumns().add(column);
			}
		}
		while (data.read())
		{
			DataRow row = table.newRow();
			for(int i = 0; i < aux.size(); i++)
			{
				row.set((String)aux.get_Item(i), data.get((String)aux.get_Item(i)));
			}
			table.getRows().add(row);
		}
		return table;
	}
	
	/// <summary>
	/// Internal function to substitute values in the specified column.
	/// </summary> 
	/// <param name="columnName">The column name to substitute.</param>
	private void substituteColumn(String columnName)
	{
		for(TemplateBlock part :  this.parts.getValues())
		{
			for(int i = 0; i < part.getNodes().size(); i++)
			{
				TemplateTextNode node = com.aspose.email.internal.util.IntegerFormatter.tryCast(part.getNodes().get_Item(i), TemplateTextNode.class);
				if(node != null && StringHelper.contains(node.getText(), columnName))
				{
					String compare = StringHelper.concat(new String[] {});
					if(com.aspose.email.internal.regex.StringFormatter.regionMatches(node.getText(), compare, 4))
					{
						// set the node as a printable node
						part.getNodes().set_Item(i, new VariableReference(node.getLine(), node.getColumn(), columnName));
						//if there is a trailing # eat it
						if(i + 1 < part.getNodes().size())
						{
							TemplateTextNode trailing = com.aspose.email.internal.util.IntegerFormatter.tryCast(part.getNodes().get_Item(i + 1), TemplateTextNode.class);
							if(trailing != null && StringHelper.startsWith(trailing.getText(), "#"))
							{
								part.getNodes().set_Item(i + 1, new TemplateTextNode(trailing.getLine(), trailing.getColumn(), StringHelper.trim(trailing.getText(), new char[] {})));
							}
						}
					}
				}
			}
		}
	}
}
