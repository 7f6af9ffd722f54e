/*
 * JAXB root element that carries server version data as XML attributes. The four numeric
 * attributes are nullable Integers so that absence is kept. Each getter turns a missing value into
 * 0, and a paired Specified method reports whether the attribute was present.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerVersionInfo")
@XmlRootElement(name = "ServerVersionInfo")
public class ServerVersionInfo {

    /**
     * Null means the MajorVersion attribute was absent; setMajorVersion(null) clears it again, so
     * the attribute is left out when marshalled.
     */
    @XmlAttribute(name = "MajorVersion")
    protected Integer majorVersion;

    @XmlAttribute(name = "MinorVersion")
    protected Integer minorVersion;

    @XmlAttribute(name = "MajorBuildNumber")
    protected Integer majorBuildNumber;

    @XmlAttribute(name = "MinorBuildNumber")
    protected Integer minorBuildNumber;

    @XmlAttribute(name = "Version")
    protected String version;

    /**
     * Returns 0 for an absent attribute, so a caller seeing 0 must use getMajorVersionSpecified to
     * tell an explicit 0 from a missing one; the other three numeric getters follow the same rule.
     */
    public Integer getMajorVersion() {
        if (majorVersion == null) {
            return 0;
        }
        return majorVersion;
    }

    public void setMajorVersion(Integer value) {
        this.majorVersion = value;
    }

    public boolean getMajorVersionSpecified() {
        return majorVersion != null;
    }

    public Integer getMinorVersion() {
        if (minorVersion == null) {
            return 0;
        }
        return minorVersion;
    }

    public void setMinorVersion(Integer value) {
        this.minorVersion = value;
    }

    public boolean getMinorVersionSpecified() {
        return minorVersion != null;
    }

    public Integer getMajorBuildNumber() {
        if (majorBuildNumber == null) {
            return 0;
        }
        return majorBuildNumber;
    }

    public void setMajorBuildNumber(Integer value) {
        this.majorBuildNumber = value;
    }

    public boolean getMajorBuildNumberSpecified() {
        return majorBuildNumber != null;
    }

    public Integer getMinorBuildNumber() {
        if (minorBuildNumber == null) {
            return 0;
        }
        return minorBuildNumber;
    }

    public void setMinorBuildNumber(Integer value) {
        this.minorBuildNumber = value;
    }

    public boolean getMinorBuildNumberSpecified() {
        return minorBuildNumber != null;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Version is a plain String with no Specified companion; null simply means the attribute was
     * absent.
     */
    public void setVersion(String value) {
        this.version = value;
    }
}
