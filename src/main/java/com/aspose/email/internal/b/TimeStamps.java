/*
 * Answers two environment questions: every string accessor returns System.lineSeparator() through
 * newLine(), and both operating-system accessors return the one OperatingSystem built when the
 * nested class is initialised from the os.name and os.version system properties.
 */
package com.aspose.email.internal.b;

import com.aspose.email.internal.core.PlatformId;

import java.util.Locale;

/**
 * Environment facts: the line separator (Environment.NewLine) and the operating system
 * (Environment.OSVersion).
 */
public final class TimeStamps {

    private TimeStamps() {
    }

    public static String newLine() {
        return System.lineSeparator();
    }

    public static String getNewLine() {
        return newLine();
    }

    public static String getSeparator() {
        return newLine();
    }

    public static String getTimestamp() {
        return newLine();
    }

    public static String getDefault() {
        return newLine();
    }

    public static String current() {
        return newLine();
    }

    public static OperatingSystem getOsVersion() {
        return OperatingSystem.CURRENT;
    }

    public static OperatingSystem getCurrent() {
        return OperatingSystem.CURRENT;
    }

    /** The operating system the program runs on (the .NET OperatingSystem). */
    public static final class OperatingSystem {

        static final OperatingSystem CURRENT = new OperatingSystem();

        private final int platform;
        private final String versionString;

        /**
         * Only the start of os.name, lowercased with Locale.ROOT so the default locale cannot
         * change the check, picks the platform: "Windows 10" gives Win32NT, "Mac OS X" gives
         * MacOSX, and anything else, including an empty name, gives Unix.
         */
        private OperatingSystem() {
            String name = System.getProperty("os.name", "");
            String lower = name.toLowerCase(Locale.ROOT);
            if (lower.startsWith("windows")) {
                platform = PlatformId.Win32NT;
            } else if (lower.startsWith("mac")) {
                platform = PlatformId.MacOSX;
            } else {
                platform = PlatformId.Unix;
            }
            // Joins a prefix for the platform with os.version, so "10.0" on Windows gives
            // "Microsoft Windows NT 10.0".
            String prefix = platform == PlatformId.Win32NT ? "Microsoft Windows NT " : (platform == PlatformId.MacOSX ? "Mac OS X " : "Unix ");
            versionString = prefix + System.getProperty("os.version", "");
        }

        public int getPlatform() {
            return platform;
        }

        public String getVersionString() {
            return versionString;
        }
    }
}
