package com.aspose.email;

import com.aspose.email.system.io.Stream;

/**
 * Class allowing operation with Metered license
 */
public class Metered {
    /**
     * Sets metered api keys.
     * @param publicKey Public metered api key.
     * @param privateKey Private metered api key.
     * @throws Exception Throws exception if keys are not valid.
     */
    public void setMeteredKey(String publicKey, String privateKey) throws Exception {
        if(publicKey == null || privateKey == null || publicKey.length() == 0 || privateKey.length() == 0)
        {
            throw new Exception(ResourceStringDecoder.decode(new byte[]{}));
        }
        LicenseManager lm = new LicenseManager();
        if(!lm.activate(publicKey, privateKey))
        {
            throw new Exception(ResourceStringDecoder.decode(new byte[]{}));
        }
    }
    /**
     * Returns consumption quantity information.
     * @throws Exception
     */
    public static double getConsumptionQuantity() throws Exception {
        LicenseManager lm = LicenseManager.getInstance();
        return lm.getQuantity();
    }
    static void reportBytesUsed(long byteSize)
    {
        double powBase = 1024d;
        double sizeToSend = byteSize / (powBase*powBase);
        UsageTracker.getInstance().addAmount(sizeToSend, true);
    }
    static void reportStreamUsage(Stream stream)
    {
        reportBytesUsed(stream.getLength());
    }
}
