package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

/**
 * Internal class that loads a license from a stream or XML file.
 */
class LicenseLoader {
    /**
     * Loads a license from the given path, or makes this loader the default one when the path is empty.
     *
     * @param stream path of the license file
     * @param classInstance name of a class next to which the license may be found
     */

    void load (String stream, String classInstance) {
        // acquire the license loader instance if lic file path supplied
        if (!(com.aspose.email.internal.lang.StringHelper.areEqual(stream, ""))) {
            Stream licStream = openStream(stream, classInstance);
            try {
                loadFrom(licStream);
            } finally {
                if (licStream != null)
                    licStream.dispose();
            }
        }
        // else this loader becomes the default instance
        else {
            com.aspose.email.LicenseLoader.current = this;  // set license loader as default singleton instance
        }
    }

    /**
     * Reads and validates the license from stream
     *
     * @param stream the license stream
     * @param ll the loader that receives the license data
     * @return the validated loader, or null while the counter is set
     * @throws ArgumentNullException stream is null
     */
    static LicenseLoader readLicense (Stream stream, LicenseLoader ll) {
        if (stream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        synchronized (com.aspose.email.LicenseLoader.syncLock) {
            Defaults.initDefaults();

            // load config from stream
            com.aspose.email.internal.xml.XmlDocument doc = new com.aspose.email.internal.xml.XmlDocument();
            doc.load(stream);
            ll.loadConfig(doc);

            // get license entries
            if (entries.size() == 0)
                loadEntries();

            for (int k = 0; k < entries.size(); k++) {
                if (com.aspose.email.internal.lang.StringHelper.areEqual(entries.get_Item(k), ll.licensee)) {
                    throw new com.aspose.email.system.exceptions.InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));    // invalid license
                }
            }

            // no further checks while the counter is set
            if (Defaults.getCounter() > 0)
                return null;

            // check if license is compatible with current product
            // currently just make sure the license has the proper product list
            boolean compatible = false;

            for (String name : ll.products) {

                if (com.aspose.email.internal.lang.StringHelper.areEqual(name, ResourceStringDecoder.decode(new byte[]{})) || com.aspose.email.internal.lang.StringHelper.areEqual(name, ProtocolConstants.value6) || com.aspose.email.internal.lang.StringHelper.areEqual(name, ResourceStringDecoder.decode(new byte[]{}))) {
                    compatible = true;
                    break;
                }
                if (com.aspose.email.internal.lang.StringHelper.areEqual(name, com.aspose.email.internal.lang.StringHelper.concat(new String[]{})) || com.aspose.email.internal.lang.StringHelper.areEqual(name, ResourceStringDecoder.decode(new byte[]{})) || com.aspose.email.internal.lang.StringHelper.areEqual(name, ResourceStringDecoder.decode(new byte[]{})) ||  com.aspose.email.internal.lang.StringHelper.areEqual(name, ResourceStringDecoder.decode(new byte[]{})) || com.aspose.email.internal.lang.StringHelper.areEqual(name, ResourceStringDecoder.decode(new byte[]{}))) {
                    compatible = true;
                    break;
                }
            }

            if (!compatible) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));  // license incompatible
            }

            // check build date
            com.aspose.email.system.DateTime buildDateCompile;

            try {
                buildDateCompile = com.aspose.email.system.DateTime.fromJava(dateFormat.parse(ProtocolConstants.value8));
            } catch (java.text.ParseException e) {
                // throw exception if invalid format of Build Date
                throw new com.aspose.email.system.exceptions.InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
            }
            if (com.aspose.email.system.DateTime.op_GreaterThan(buildDateCompile, ll.buildDate)) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException(com.aspose.email.internal.lang.StringHelper.format(
                        com.aspose.email.internal.lang.StringHelper.concat(new String[]{}), new Object[]{ll.buildDate.toString(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.internal.globalization.CultureHelper.getCulture()), buildDateCompile.toString(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.internal.globalization.CultureHelper.getCulture())}));
            }

            // check for expiration
            if (com.aspose.email.system.DateTime.op_GreaterThan(com.aspose.email.system.DateTime.getNow(), ll.expiryDate)) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
            }
            ll.validated = 1;
            return ll;
        }
    }

    /**
     * Load a license from stream
     *
     * @param stream the license stream
     * @throws ArgumentNullException stream is null
     */
    final void loadFrom (Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // validate license
        com.aspose.email.LicenseLoader.current = readLicense(stream, this);
    }

    /**
     * Returns 1 if a validated license is in effect for the current thread, otherwise 0.
     *
     * @return 1 if licensed, otherwise 0
     */
    static int isEvaluationMode () {
        // Find the instance of LicenseLoader
        LicenseLoader localCurrent = com.aspose.email.LicenseLoader.current;
        int key = ThreadSleeper.getThreadId();
        synchronized (com.aspose.email.LicenseLoader.instances) {
            if (instances.containsKey(key))
                localCurrent = com.aspose.email.LicenseLoader.instances.get_Item(key);
        }

        // a null entry for the current thread means no license
        return (localCurrent != null && (localCurrent.validated != 0 || AlternateLicense.getStatus() != 0)) ? 1 : 0;

    }

    /**
     * Returns 1 if a validated license is in effect for the current thread, otherwise 0.
     *
     * @return 1 if licensed, otherwise 0
     */
    static int checkEvaluationMode () {
        // Find the instance of LicenseLoader
        LicenseLoader localCurrent = com.aspose.email.LicenseLoader.current;
        int key = ThreadSleeper.getThreadId();
        synchronized (com.aspose.email.LicenseLoader.instances) {
            if (instances.containsKey(key))
                localCurrent = com.aspose.email.LicenseLoader.instances.get_Item(key);
        }

        // a null entry for the current thread means no license
        return (localCurrent != null && (localCurrent.validated != 0 || AlternateLicense.getStatus() != 0)) ? 1 : 0;

    }

    final void loadConfig (com.aspose.email.internal.xml.XmlDocument doc) {
        // load license configuration
        com.aspose.email.internal.xml.ConfigNode root = doc.getDocumentElement();

        // get license element
        com.aspose.email.internal.xml.ConfigNode license = getChild(root, ResourceStringDecoder.decode(new byte[]{}));

        // get signature element
        com.aspose.email.internal.xml.ConfigNode signature = getChild(root, ResourceStringDecoder.decode(new byte[]{}));

        // verify signature
        verifySignature(license, signature);

        // read the product names
        com.aspose.email.internal.xml.NodeList productList = getChild(license, ResourceStringDecoder.decode(new byte[]{})).getElementsByTagName(ResourceStringDecoder.decode(new byte[]{}));
        products = new String[productList.getCount()];
        for (int i = 0; i < productList.getCount(); i++) {
            products[i] = mapAlias(productList.item(i).getInnerText());
        }

        // read license type
        String strType = getChildText(license, ResourceStringDecoder.decode(new byte[]{}));
        if (com.aspose.email.internal.lang.StringHelper.areEqual(strType, ResourceStringDecoder.decode(new byte[]{})))
            licenseType = 0;
        else if (com.aspose.email.internal.lang.StringHelper.areEqual(strType, ResourceStringDecoder.decode(new byte[]{})))
            licenseType = 1;
        else
            throw new com.aspose.email.system.exceptions.InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));

        // read licensee
        licensee = getChildText(license, ResourceStringDecoder.decode(new byte[]{}));

        // get the dates
        getDate(license, ResourceStringDecoder.decode(new byte[]{})).CloneTo(buildDate);
        getDate(license, ResourceStringDecoder.decode(new byte[]{}))   // MaxValue if the element isn't specified
                .CloneTo(expiryDate);
    }

    // maps an alias to its canonical name
    private static String mapAlias (String name) {
        for (int i = 0; i < com.aspose.email.LicenseLoader.nameMappings.length; i++) {
            if (com.aspose.email.internal.lang.StringHelper.areEqual(name, com.aspose.email.LicenseLoader.nameMappings[i].first))
                return nameMappings[i].second;
        }
        return name;
    }

    // verifies the signature
    private static void verifySignature (com.aspose.email.internal.xml.SignedData license, com.aspose.email.internal.xml.SignedData signature) {
        // get the bytes of the license XML
        String strLicense = (license != null) ? license.getOuterXml() : "";
        byte[] bytes = com.aspose.email.internal.text.TextEncoding.getInstance().getBytes(strLicense);

        // read the signature
        byte[] signatureBytes = com.aspose.email.internal.core.NumberUtil.decodeBytes((signature != null) ? signature.getInnerText() : "");

        // verify the signature
        String firstKeyPart = ResourceStringDecoder.decode(new byte[]{});
        String secondKeyPart = ResourceStringDecoder.decode(new byte[]{});
        try {
            java.security.Signature sig = java.security.Signature.getInstance(ResourceStringDecoder.decode(new byte[]{}));
            sig.initVerify(com.aspose.email.internal.platform.PlatformHelper.createPublicKey(firstKeyPart, secondKeyPart));
            sig.update(bytes);

            if (!sig.verify(signatureBytes))
                throw new com.aspose.email.system.exceptions.InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        } catch (com.aspose.email.system.exceptions.InvalidOperationException e) {
            throw e;
        } catch (Exception e) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}) + e.getMessage());
        }
    }

    // locates and opens the stream containing the license
    private static Stream openStream (String path, String classInstance) {
        // First look for a license at the specified path.
        String licenceFile = path;
        if (com.aspose.email.internal.io.FileHelper.exists(licenceFile))
            return com.aspose.email.internal.io.FileHelper.openRead(licenceFile);

        // Next, look in the same directory as the License class.
        licenceFile = resolveLicenseText(path, com.aspose.email.License.class);
        if (com.aspose.email.internal.io.FileHelper.exists(licenceFile))
            return com.aspose.email.internal.io.FileHelper.openRead(licenceFile);

        // Next, look next to the class named by classInstance
        try {
            Class production = Class.forName(classInstance);
            licenceFile = resolveLicenseText(path, production);
        } catch (ClassNotFoundException cnfe) {
            licenceFile = resolveLicenseTextByName(path, classInstance);
        }
        if (com.aspose.email.internal.io.FileHelper.exists(licenceFile))
            return com.aspose.email.internal.io.FileHelper.openRead(licenceFile);

        throw new com.aspose.email.system.exceptions.FileNotFoundException(com.aspose.email.internal.lang.StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{path}));
    }

    // combines the location of the given class with the file name
    static String resolveLicenseText (String fileName, Class<?> cls) {
        return com.aspose.email.internal.io.PathHelper.combine(com.aspose.email.internal.platform.PlatformHelper.getClassLocation(cls), fileName);
    }

    // combines the location of the class with the given name with the file name
    static String resolveLicenseTextByName (String fileName, String cls) {
        return com.aspose.email.internal.io.PathHelper.combine(com.aspose.email.internal.platform.PlatformHelper.getClassLocationByName(cls), fileName);
    }

    // loads the list of license entries
    static void loadEntries () {
        // read resource file
        java.io.InputStream inputStream = com.aspose.email.License.class.getResourceAsStream(XorCodec.readFirst());
        if (inputStream == null) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }
        Stream stream = Stream.fromJava(inputStream);
        try {
            // load xml
            com.aspose.email.internal.xml.XmlDocument doc = new com.aspose.email.internal.xml.XmlDocument();
            doc.load(stream);

            // load config from stream
            com.aspose.email.internal.xml.ConfigNode root = doc.getDocumentElement();

            // get license element
            com.aspose.email.internal.xml.ConfigNode license = com.aspose.email.LicenseLoader.getChild(root, ResourceStringDecoder.decode(new byte[]{}));

            // get signature element
            com.aspose.email.internal.xml.ConfigNode signature = com.aspose.email.LicenseLoader.getChild(root, ResourceStringDecoder.decode(new byte[]{}));

            // verify signature
            verifySignature(license, signature);

            // read the list of entries
            if (entries.size() == 0) {
                synchronized (resourceLock) {
                    if (entries.size() == 0) {
                        com.aspose.email.internal.xml.NodeList entryNodes = license.getElementsByTagName("");
                        for (int i = 0; i < entryNodes.getCount(); i++) {
                            entries.addItem(entryNodes.item(i).getInnerText());
                        }
                    }
                }
            }
        } finally {
            stream.close();
        }
    }

    // gets the text of child element
    private static String getChildText (com.aspose.email.internal.xml.ConfigNode node, String name) {
        com.aspose.email.internal.xml.ConfigNode child = com.aspose.email.LicenseLoader.getChild(node, name);
        return ((child != null) ? child.getInnerText() : "");
    }

    // gets the date for a given element
    private static com.aspose.email.system.DateTime getDate (com.aspose.email.internal.xml.ConfigNode node, String name) {
        String strDate = getChildText(node, name);
        if (!(com.aspose.email.internal.lang.StringHelper.areEqual(strDate, ""))) {
            try {
                return com.aspose.email.system.DateTime.fromJava(dateFormatShort.parse(strDate));
            } catch (java.text.ParseException e) {
                return com.aspose.email.system.DateTime.MaxValue.Clone();
            }
        }

        return com.aspose.email.system.DateTime.MaxValue.Clone();
    }

    // gets the given child element
    private static com.aspose.email.internal.xml.ConfigNode getChild (com.aspose.email.internal.xml.ConfigNode node, String name) {
        com.aspose.email.internal.xml.NodeList nl = node.getElementsByTagName(name);
        return ((nl.getCount() > 0) ? ((com.aspose.email.internal.xml.ConfigNode) nl.item(0)) : null);
    }

    // synchronization
    private static final Object syncLock = new Object();

    // the list of products
    private String[] products;

    // license type
    private int licenseType;

    // licensee
    private String licensee;

    // build date
    private com.aspose.email.system.DateTime buildDate = new com.aspose.email.system.DateTime();

    // expires date
    private com.aspose.email.system.DateTime expiryDate = new com.aspose.email.system.DateTime();

    // flag that indicates if license is validated
    private int validated = 0;

    // license loaders per thread. Key=threadID.
    private static final Dictionary<Integer, LicenseLoader> instances
            = new Dictionary<Integer, LicenseLoader>();

    // The default license loader.
    private static LicenseLoader current;

    // the license entries
    private static final List<String> entries = new List<String>();

    // Synchronization object
    private static final Object resourceLock = new Object();

    // name prefix
    private static final String namePrefix = ResourceStringDecoder.decode(new byte[]{});

    // name mappings
    private static final StringPair[] nameMappings = new StringPair[] {
        new StringPair(com.aspose.email.internal.lang.StringHelper.concat(new String[] {namePrefix, ResourceStringDecoder.decode(new byte[]{})}), com.aspose.email.internal.lang.StringHelper.concat(new String[] {}))
    , new StringPair(com.aspose.email.internal.lang.StringHelper.concat(new String[] {}), com.aspose.email.internal.lang.StringHelper.concat(new String[] {}))
    , new StringPair(com.aspose.email.internal.lang.StringHelper.concat(new String[] {}), com.aspose.email.internal.lang.StringHelper.concat(new String[] {namePrefix, ResourceStringDecoder.decode(new byte[]{})}))
    , new StringPair(com.aspose.email.internal.lang.StringHelper.concat(new String[] {}), com.aspose.email.internal.lang.StringHelper.concat(new String[] {}))
    , new StringPair(com.aspose.email.internal.lang.StringHelper.concat(new String[] {}), com.aspose.email.internal.lang.StringHelper.concat(new String[] {}))
    };
    //Date format for build date
    private static final java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat(ResourceStringDecoder.decode(new byte[]{}));
    private static final java.text.SimpleDateFormat dateFormatShort = new java.text.SimpleDateFormat(ResourceStringDecoder.decode(new byte[]{}));
}
