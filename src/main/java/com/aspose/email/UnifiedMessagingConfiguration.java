package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 *Provides information about a user's unified messaging (UM) configuration.*/
public class UnifiedMessagingConfiguration
{
	/**
	 *Is unified messaging enabled?*/
	private boolean umEnabled;
	/**
	 *The PlayOnPhone dial string.*/
	private String playOnPhoneDialString;
	/**
	 *Is PlayOnPhone enabled?*/
	private boolean playOnPhoneEnabled;
	
	UnifiedMessagingConfiguration(boolean umEnabled, String playOnPhoneDialString, boolean playOnPhoneEnabled)
	{
		this.umEnabled = umEnabled;
		this.playOnPhoneDialString = playOnPhoneDialString;
		this.playOnPhoneEnabled = playOnPhoneEnabled;
	}
	
	/**
	 *Is unified messaging enabled?*/
	public final boolean getUMEnabled()
	{
		return umEnabled;
	}
	/**
	 *Provides the PlayOnPhone dial string.*/
	public final String getPlayOnPhoneDialString()
	{
		return playOnPhoneDialString;
	}
		
	/**
	 *Is PlayOnPhone enabled?*/
	public final boolean getPlayOnPhoneEnabled()
	{
		return playOnPhoneEnabled;
	}
	
	/**
	 Creates and returns a string representation of the current object.
	 
	 @return A string representation of the current object.
	 
	*/
	@Override
	public String toString()
	{
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
				new Object[] { getUMEnabled(), getPlayOnPhoneEnabled(), getPlayOnPhoneDialString() });
	}
}
