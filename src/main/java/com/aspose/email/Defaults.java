package com.aspose.email;

class Defaults
{
    private static int zeroChar;
    private static boolean enabled;
    private static int counter;

    static
    {
        Defaults.initDefaults();
    }

    static void initDefaults()
    {
        zeroChar = 0x30;
        enabled = true;
        counter = 0;
    }

    static int getCounter()
    {
        return counter;
    }
}
