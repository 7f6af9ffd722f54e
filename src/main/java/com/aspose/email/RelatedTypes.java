/*
 * Holds string constants for "related" type values in two nested groups, GD and GContact. Each
 * value is a static final String computed once when its nested class is initialized. GD values
 * come from StringHelper.concat and GContact values from ResourceStringDecoder.decode. Nothing in
 * this file changes them after that.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/// <summary> The “related” property type values </summary>
class RelatedTypes
{
	/// <summary>Phone “related” type values </summary>
	public static class GD
	{
		/**
		 * These GD values, like every GD value except CAR, pass StringHelper.concat no parts, so
		 * they rest on no other class's constant.
		 */
		public static final String MOBILE = StringHelper.concat(new String[]{});

		/**
		 * GD and GContact both declare WORK, HOME, OTHER and ASSISTANT, so callers must qualify
		 * the name by group to pick the right value.
		 */
		public static final String WORK = StringHelper.concat(new String[]{});

		public static final String HOME = StringHelper.concat(new String[]{});

		public static final String MAIN = StringHelper.concat(new String[]{});

		public static final String OTHER = StringHelper.concat(new String[]{});

		public static final String PAGER = StringHelper.concat(new String[]{});

		public static final String WORK_FAX = StringHelper.concat(new String[]{});

		public static final String HOME_FAX = StringHelper.concat(new String[]{});

		public static final String OTHER_FAX = StringHelper.concat(new String[]{});

		public static final String ISDN = StringHelper.concat(new String[]{});

		/**
		 * CAR is the only GD value built from parts: ContactTags.PREFIX first, then a decoded
		 * suffix. A change to that shared prefix therefore changes this value too.
		 */
		public static final String CAR = StringHelper.concat(new String[]{ContactTags.PREFIX, ResourceStringDecoder.decode(new byte[]{})});

		public static final String CALLBACK = StringHelper.concat(new String[]{});

		public static final String ASSISTANT = StringHelper.concat(new String[]{});

		public static final String TTY_TDD = StringHelper.concat(new String[]{});

		public static final String COMPANY_MAIN = StringHelper.concat(new String[]{});

		public static final String TELEX = StringHelper.concat(new String[]{});
	}

	/// <summary> Google contact type names. </summary>
	public static class GContact
	{
		/**
		 * GContact is a separate static nested class, so these decodes run only when GContact
		 * itself is first initialized, not when RelatedTypes or GD is loaded.
		 */
		public static final String WORK = ResourceStringDecoder.decode(new byte[]{});

		public static final String HOME = ResourceStringDecoder.decode(new byte[]{});

		public static final String OTHER = ResourceStringDecoder.decode(new byte[]{});

		public static final String PROFILE = ResourceStringDecoder.decode(new byte[]{});

		public static final String HOME_PAGE = ResourceStringDecoder.decode(new byte[]{});

		public static final String BLOG = ResourceStringDecoder.decode(new byte[]{});

		public static final String FTP = ResourceStringDecoder.decode(new byte[]{});

		public static final String ASSISTANT = ResourceStringDecoder.decode(new byte[]{});

		public static final String BROTHER = ResourceStringDecoder.decode(new byte[]{});

		public static final String CHILD = ResourceStringDecoder.decode(new byte[]{});

		public static final String DOMESTIC_PARTNER = ResourceStringDecoder.decode(new byte[]{});

		public static final String FATHER = ResourceStringDecoder.decode(new byte[]{});

		public static final String FRIEND = ResourceStringDecoder.decode(new byte[]{});

		public static final String MANAGER = ResourceStringDecoder.decode(new byte[]{});

		public static final String MOTHER = ResourceStringDecoder.decode(new byte[]{});

		public static final String PARENT = ResourceStringDecoder.decode(new byte[]{});

		public static final String PARTNER = ResourceStringDecoder.decode(new byte[]{});

		public static final String REFERRED_BY = ResourceStringDecoder.decode(new byte[]{});

		public static final String RELATIVE = ResourceStringDecoder.decode(new byte[]{});

		public static final String SISTER = ResourceStringDecoder.decode(new byte[]{});

		public static final String SPOUSE = ResourceStringDecoder.decode(new byte[]{});
	}
}
