package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.t.ResourceProvider;
import com.aspose.email.system.collections.specialized.StringDictionary;
import com.aspose.email.system.io.StreamReader;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
* Specifies the options that are used when a <see cref="Aspose.Email.MailMessage"/> is saved in MHTML format.
**/
public class MhtSaveOptions extends SaveOptions
{
	final static String defaultTemplate = ResourceStringDecoder.decode(new byte[]{});
	final static String templateFormat = ResourceStringDecoder.decode(new byte[]{});
	final static String cssResourceName = ResourceStringDecoder.decode(new byte[]{});
	private String cssStylesField;
	private StringDictionary formatTemplatesField;
	private int mhtFormatOptionsField;
	private boolean preserveOriginalBoundariesField;
	private boolean saveAttachmentsField;
	private boolean preserveOriginalDateField = true;
	private boolean checkBodyContentEncodingField;
	private boolean skipInlineImagesField;
	private int renderedContactFieldsField = 256;
	/**
	* Initializes a new instance of the <see cref="MhtSaveOptions"/> class.
	**/
	public MhtSaveOptions()
	{
		this.setMailMessageSaveType(MailMessageSaveType.getMHtmlFormat());

		this.mhtFormatOptionsField = MhtFormatOptions.WriteHeader | MhtFormatOptions.WriteOutlineAttachments;
		this.saveAttachmentsField = true;

		formatTemplatesField = new StringDictionary();

		Field[] fields = MhtTemplateName.class.getDeclaredFields();
		List<Field> allConstants = new ArrayList<Field>();

		for (java.lang.reflect.Field constant: fields)
		{
			if (java.lang.reflect.Modifier.isStatic(constant.getModifiers()) && java.lang.reflect.Modifier.isPublic(constant.getModifiers()))
			{
				allConstants.add(constant);
			}
		}
		try
		{

			for (java.lang.reflect.Field field: allConstants)
			{
				if (StringHelper.equalsIgnoreCase(field.getName(), ResourceStringDecoder.decode(new byte[]{})))
				{
					formatTemplatesField.add((String) field.get(null), defaultTemplate);
				}
				else if (StringHelper.equalsIgnoreCase(field.getName(), ResourceStringDecoder.decode(new byte[]{})))
				{
                    continue;
				}
				else if (StringHelper.equalsIgnoreCase(field.getName(), ResourceStringDecoder.decode(new byte[]{})))
				{
					formatTemplatesField.add(field.getName(), ResourceStringDecoder.decode(new byte[]{}));
				}
				else
				{
					formatTemplatesField.add((String) field.get(null), StringHelper.format(templateFormat, new Object[] {field.get(null)}));
				}
			}
		}
		catch(Exception e)
		{
			throw new IllegalAccessError(e.getMessage());
		}

		Field[] fieldsContact = MhtTemplateName.Contact.class.getDeclaredFields();
		List<Field> allConstantsContact = new ArrayList<Field>();
		for (java.lang.reflect.Field constant: fieldsContact)
		{
			if (java.lang.reflect.Modifier.isStatic(constant.getModifiers()) && java.lang.reflect.Modifier.isPublic(constant.getModifiers()))
			{
				allConstantsContact.add(constant);
			}
		}

		try
		{
			for (java.lang.reflect.Field fieldContact: allConstantsContact)
			{
				if (!formatTemplatesField.containsKey((String) fieldContact.get(null)))
				{
					formatTemplatesField.add((String) fieldContact.get(null), StringHelper.format(templateFormat, new Object[] {fieldContact.get(null)}));
				}
			}
		}
		catch(Exception e)
		{
			throw new IllegalAccessError(e.getMessage());
		}

		Field[] fieldsTask = MhtTemplateName.Task.class.getDeclaredFields();
		List<Field> allConstantsTask = new ArrayList<Field>();
		for (java.lang.reflect.Field constant: fieldsTask)
		{
			if (java.lang.reflect.Modifier.isStatic(constant.getModifiers()) && java.lang.reflect.Modifier.isPublic(constant.getModifiers()))
			{
				allConstantsTask.add(constant);
			}
		}

		try
		{
			for (java.lang.reflect.Field fieldTask: allConstantsTask)
			{
				if (!formatTemplatesField.containsKey((String) fieldTask.get(null)))
				{
					formatTemplatesField.add((String) fieldTask.get(null), StringHelper.format(templateFormat, new Object[] {fieldTask.get(null)}));
				}
			}
		}
		catch(Exception e)
		{
			throw new IllegalAccessError(e.getMessage());
		}

		StreamReader stylesReader = new StreamReader(ResourceProvider.getInstance().openResource(IntegerFormatter.toType(getClass()), cssResourceName));
		try
		{
			this.cssStylesField = stylesReader.readToEnd();
		}
		finally
		{
			if (stylesReader != null)
				stylesReader.dispose();
		}

	}

	/**
	* Gets or sets fields to render into the msg by default. 
	**/
	public final int getRenderedContactFields()
	{
		return renderedContactFieldsField;
	}

	public final void setRenderedContactFields(int value)
	{
		renderedContactFieldsField = value;
	}

	/**
	* Sets the different types of formats during MHT conversion.
	**/
	public final int getMhtFormatOptions()
	{
		return mhtFormatOptionsField;
	}

	public final void setMhtFormatOptions(int value)
	{
		mhtFormatOptionsField = value;
	}

	/**
	* Gets or sets a value indicating whether to preserve the original boundaries of multipart message parts.
	**/
	public final boolean getPreserveOriginalBoundaries()
	{
		return preserveOriginalBoundariesField;
	}

	public final void setPreserveOriginalBoundaries(boolean value)
	{
		preserveOriginalBoundariesField = value;
	}

	/**
	* Gets or sets a value indicating whether to preserve the content encoding of the HTML body; provide whether support for non English characters is enabled.
	**/
	public final boolean getCheckBodyContentEncoding()
	{
		return this.checkBodyContentEncodingField;
	}

	public final void setCheckBodyContentEncoding(boolean value)
	{
		this.checkBodyContentEncodingField = value;
	}

	/**
	* Gets or sets a value indicating whether to show attachments while saving MHT as HTML file.
	**/
	public final boolean getSaveAttachments()
	{
		return saveAttachmentsField;
	}

	public final void setSaveAttachments(boolean value)
	{
		saveAttachmentsField = value;
	}

	/**
	* Preserving original date of the MailMessage.
	**/
	public final boolean getPreserveOriginalDate()
	{
		return preserveOriginalDateField;
	}

	public final void setPreserveOriginalDate(boolean value)
	{
		preserveOriginalDateField = value;
	}

	/**
	* Gets or sets the css styles used to render messages into MHT file format.
	**/
	public final String getCssStyles()
	{
		return cssStylesField;
	}

	public final void setCssStyles(String value)
	{
		cssStylesField = value;
	}

	/**
	* Gets format templates accessed by the reference to process. 
	**/
	public final StringDictionary getFormatTemplates()
	{
		return formatTemplatesField;
	}

	/**
	* Gets or sets a value indicating whether to exclude inline images during  MHT to HTML conversion. Set it to false if you want to preserve inline images.
	**/
	public final boolean getSkipInlineImages()
	{
		return skipInlineImagesField;
	}

	public final void setSkipInlineImages(boolean value)
	{
		skipInlineImagesField = value;
	}

}
