package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.TypeInfo;

/** 
 Represents comparison fields, which value is enum
*/
public final class EnumComparisonField extends ComparisonField
{
    private final TypeInfo enumType;

    EnumComparisonField(TypeInfo enumType, String fieldName, MailQueryBuilder owner)
    {
        super(fieldName, owner);
        this.enumType = enumType;
    }

    /** 
 Checks the field to be equal to the argument
 
 @param arg
 @return MailQuery object
*/
    public final MailQuery equals(int arg)
    {
        return this.createKey(this.FieldName, com.aspose.email.system.Enum.getName(this.enumType.toJavaClass(), arg), "=");
    }

    /** 
 Checks the field not to be equal to the argument
 
 @param arg
 @return MailQuery object
*/
    public final MailQuery notEquals(int arg)
    {
        return this.createKey(this.FieldName, com.aspose.email.system.Enum.getName(this.enumType.toJavaClass(), arg), "!=");
    }

    /** 
 Check if argument is in list
 
 @param args argument to be checked
 @return MailQuery object
*/
    public final MailQuery in(Iterable<Integer> args)
    {
        if (args == null)
        {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        MailQuery query = null;
        for (int intValue : args)
        {
            if (query == null)
            {
                query = this.createKey(this.FieldName, com.aspose.email.system.Enum.getName(this.enumType.toJavaClass(), intValue), "=");
            }
            else
            {
                MailQuery query1 = this.createKey(this.FieldName, com.aspose.email.system.Enum.getName(this.enumType.toJavaClass(), intValue), "=");
                this.owner.getQueries().removeItem(query);
                this.owner.getQueries().removeItem(query1);
                query = new MailQuery(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{query, query1, "|"}), false);
                this.owner.getQueries().addItem(query);
            }
        }
        if (query == null)
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        return query;
    }

    /** 
 Check if argument is not in list
 
 @param args argument to be checked
 @return MailQuery object
*/
    public final MailQuery notIn(Iterable<Integer> args)
    {
        if (args == null)
        {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        MailQuery query = null;
        for (int intValue : args)
        {
            if (query == null)
            {
                query = this.createKey(this.FieldName, com.aspose.email.system.Enum.getName(this.enumType.toJavaClass(), intValue), "!=");
            }
            else
            {
                MailQuery query1 = this.createKey(this.FieldName, com.aspose.email.system.Enum.getName(this.enumType.toJavaClass(), intValue), "!=");
                this.owner.getQueries().removeItem(query);
                this.owner.getQueries().removeItem(query1);
                query = new MailQuery(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{query, query1, "&"}), false);
                this.owner.getQueries().addItem(query);
            }
        }
        if (query == null)
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        return query;
    }
}
