package com.aspose.email;

import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

/**
* 
 <p>Provides functionality to use spam analysis feature. It uses Bayes filter for
  this.</p>

*/
public class SpamAnalyzer
{
	/**
	* 
	 <p>The Bayes filter.</p>

	*/
	private final NaiveBayesFilter filter = new NaiveBayesFilter();
	/**
	* 
	 <p>Instantiates the SpamAnalyzer.</p>

	*/
	public SpamAnalyzer()
	{
	}

	/**
	* 
	 <p>Instantiates the SpamAnalyzer.</p>

	 
	 @param dbStream Stream with database file.
	*/
	public SpamAnalyzer(InputStream dbStream)
	{
		this(Stream.fromJava(dbStream));
	}
	SpamAnalyzer(Stream dbStream)
	{
		this();
		this.loadFromStream(dbStream);
	}
	/**
	* 
	 <p>Loads a databse file.</p>

	 
	 @param path path to file.
	*/
	public SpamAnalyzer(String path)
	{
		this();
		loadDatabase(path);
	}
	/**
	* 
	 <p>Train the filter on a set of known spam and non-spam messages. This method
	  works in Evaluation Mode to test development.</p>

	 
	 @param hamMessages Good messages
	 @param spamMessages Bad messages (spam)
	*/
	public final void trainFilter(MailMessage[] hamMessages, MailMessage[] spamMessages)
	{
		// in evaluation mode only the first eleven messages of each set are used
		boolean isEvaluationMode = LicenseLoader.checkEvaluationMode() == 0;
		if (hamMessages == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (spamMessages == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		for (int i = 0; i < hamMessages.length && (!isEvaluationMode || i <= 10); i++)
		{
			filter.getGoodTokens().countTokens(hamMessages[i].getBody());
		}

		for (int i = 0; i < spamMessages.length && (!isEvaluationMode || i <= 10); i++)
		{
			filter.getBadTokens().countTokens(spamMessages[i].getBody());
		}

		filter.recalculate();
	}
	/**
	* 
	 <p>Train the filter on a message. If <b>true</b> message is trained as spam,
	  otherwise message trained as non-spam.</p>

	 
	 @param msg The message
	 @param isSpam <b>True</b> to train message as spam.
	*/
	public final void trainFilter(MailMessage msg, boolean isSpam)
	{
		if (msg == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (isSpam)
		{
			filter.getBadTokens().countTokens(msg.getBody());
		}
		else
		{
			filter.getGoodTokens().countTokens(msg.getBody());
		}
		filter.recalculate();
	}
	/**
	* 
	 <p>Train the filter on message body. If <b>true</b> body is trained as spam.
	  otherwise body trained as non-spam.</p>

	 
	 @param body The message body
	 @param isSpam <b>True</b> to train body as spam.
	*/
	public final void trainFilter(String body, boolean isSpam)
	{
		if (body == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (isSpam)
		{
			filter.getBadTokens().countTokens(body);
		}
		else
		{
			filter.getGoodTokens().countTokens(body);
		}

		filter.recalculate();
	}
	/**
	* 
	 <p>Tests a message and determines if it is spam or not. If return more than 0.9
	  it's more than 90% probability that a message is spam, otherwise it is not
	  spam.</p>

	 
	 @param message Message to test.
	 @return Probability of returned message is spam. Value is ranged from 0.00 to
	 1.00
	*/
	public final double test(MailMessage message)
	{
		if (message == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		return filter.computeSpamProbability(message.getBody());
	}
	/**
	* 
	 <p>Loads a databse file.</p>

	 
	 @param path Path to file.
	*/
	public final void loadDatabase(String path)
	{
		if (StringHelper.isNullOrEmpty(path))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		// file mode 3: open an existing file
		FileStream stream = new FileStream(path, 3);
		try
		{
			Metered.reportStreamUsage(stream);
			filter.load(stream);
		}
		finally
		{
			if (stream != null)
				stream.dispose();
		}
	}
	/**
	* 
	 <p>Saves a database file.</p>

	 
	 @param path Path to file.
	*/
	public final void saveDatabase(String path)
	{
		if (StringHelper.isNullOrEmpty(path))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		// file mode 2: create or overwrite the file
		FileStream stream = new FileStream(path, 2);
		try
		{
			filter.save(stream);
		}
		finally
		{
			if (stream != null)
				stream.dispose();
		}
	}
	/**
	* 
	 <p>Loads a database file.</p>

	 
	 @param dbStream Stream with database file
	*/
	public final void loadDatabase(InputStream dbStream)
	{
		this.loadFromStream(Stream.fromJava(dbStream));
	}
	void loadFromStream(Stream dbStream)
	{
		if (dbStream == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		filter.load(dbStream);
	}

	/**
	* 
	 <p>Saves a database file.</p>

	 
	 @param dbStream Stream with database file
	*/
	public final void saveDatabase(OutputStream dbStream)
	{
		StreamOperations.execute(new StreamAction(dbStream) {
		@Override
		public void run(Stream dbStream) {
			saveToStream(dbStream);
		}
	});
	}
	void saveToStream(Stream dbStream)
	{
		if (dbStream == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		filter.save(dbStream);
	}

	/**
	* 
	 <p>Completely resets the analyzer state, removing all stored ham and spam
	  training data.</p>

	*/
	public final void reset()
	{
		filter.reset();
	}
}
