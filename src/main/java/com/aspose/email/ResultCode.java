package com.aspose.email;

final class ResultCode extends com.aspose.email.system.Enum
{
    static
    {
        register(new SimpleEnum(ResultCode.class, Integer.class)
        {
            {
                addConstant(bek.a(new byte[]{}), 0L);
                addConstant(bek.a(new byte[]{}), 1L);
                addConstant(bek.a(new byte[]{}), 2L);
                addConstant(bek.a(new byte[]{}), 3L);
                addConstant(bek.a(new byte[]{}), 4L);
                addConstant(bek.a(new byte[]{}), 5L);
                addConstant(bek.a(new byte[]{}), 6L);
                addConstant(bek.a(new byte[]{}), 7L);
                addConstant(bek.a(new byte[]{}), 8L);
                addConstant(bek.a(new byte[]{}), 9L);
                addConstant(bek.a(new byte[]{}), 10L);
                addConstant(bek.a(new byte[]{}), 11L);
                addConstant(bek.a(new byte[]{}), 12L);
                addConstant(bek.a(new byte[]{}), 13L);
                addConstant(bek.a(new byte[]{}), 14L);
                addConstant(bek.a(new byte[]{}), 15L);
                addConstant(bek.a(new byte[]{}), 16L);
                addConstant(bek.a(new byte[]{}), 17L);
                addConstant(bek.a(new byte[]{}), 18L);
                addConstant(bek.a(new byte[]{}), 19L);
                addConstant(bek.a(new byte[]{}), 20L);
            }
        }
        );
    }

    private ResultCode()
    {
    }

}
