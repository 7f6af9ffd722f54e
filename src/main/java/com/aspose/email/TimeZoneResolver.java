package com.aspose.email;

import com.aspose.email.system.DateTime;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Locale;
import java.util.TimeZone;

/// <summary>
/// A time zone, and the lookup of time zones by identifier, by name or by an alias of either.
/// </summary>
final class TimeZoneResolver extends TimeZoneDefinition {
    /// Ticks (100 ns) from 0001-01-01 to 1970-01-01.
    private static final long EPOCH_TICKS = 621355968000000000L;
    /**
     * A tick is 100 ns, so a second has 10,000,000 ticks.
     */
    private static final long TICKS_PER_SECOND = 10000000L;

    private final TimeZone zone;

    private TimeZoneResolver(TimeZone zone) {
        super(zone);
        this.zone = zone;
    }

    /// <summary>
    /// Gets the identifier of the time zone.
    /// </summary>
    @Override
    String getId() {
        return zone.getID();
    }

    /// <summary>
    /// Gets the (standard time) name of the time zone.
    /// </summary>
    @Override
    String getName() {
        // Locale.US keeps names independent of the machine's locale; findByName compares against
        // the same US English names.
        return zone.getDisplayName(false, TimeZone.LONG, Locale.US);
    }

    /// <summary>
    /// Gets the abbreviation of the zone's standard time (such as "EST").
    /// </summary>
    String getPrefix() {
        return zone.getDisplayName(false, TimeZone.SHORT, Locale.US);
    }

    /// <summary>
    /// Gets the abbreviation of the zone's daylight saving time (such as "EDT").
    /// </summary>
    String getSuffix() {
        return zone.getDisplayName(true, TimeZone.SHORT, Locale.US);
    }

    /// <summary>
    /// Converts a wall-clock time of this zone to UTC.
    /// </summary>
    @Override
    DateTime toUniversalTime(DateTime time) {
        // Kind 1 is taken as UTC and returned as is. Any other kind is read as wall-clock time of
        // this zone.
        if (time.getKind() == 1) {
            return time;
        }
        LocalDateTime local = toLocalDateTime(time.getTicks());
        // With no preferred offset, java.time moves a time in a spring-forward gap ahead by the
        // gap and takes the earlier offset in an overlap. For example, 02:30 on the New York
        // spring-forward day becomes 03:30 EDT, which is 07:30 UTC.
        Instant instant = ZonedDateTime.ofLocal(local, zone.toZoneId(), null).toInstant();
        return new DateTime(fromLocalDateTime(LocalDateTime.ofInstant(instant, ZoneOffset.UTC)), 1L);
    }

    /// <summary>
    /// Converts a wall-clock time of this zone to UTC.
    /// </summary>
    DateTime convertToUtc(DateTime time) {
        return toUniversalTime(time);
    }

    /// <summary>
    /// Converts a UTC time to the wall-clock time of this zone.
    /// </summary>
    @Override
    DateTime fromUniversalTime(DateTime time) {
        // The kind of the argument is not checked; its ticks are always read as UTC.
        Instant instant = toLocalDateTime(time.getTicks()).toInstant(ZoneOffset.UTC);
        // The result has kind 0, not 1.
        return new DateTime(fromLocalDateTime(LocalDateTime.ofInstant(instant, zone.toZoneId())), 0L);
    }

    /// <summary>
    /// Converts a UTC time to the wall-clock time of this zone.
    /// </summary>
    DateTime convertToZone(DateTime time) {
        return fromUniversalTime(time);
    }

    /// <summary>
    /// Converts a UTC time to the wall-clock time of this zone.
    /// </summary>
    DateTime toLocalTime(DateTime time) {
        return fromUniversalTime(time);
    }

    /// <summary>
    /// Converts a time to the wall-clock time of this zone: a UTC time as such, any other as a time of this machine's zone.
    /// </summary>
    DateTime convertTime(DateTime time) {
        // Any kind other than 1 is read in the zone of this machine as it is at the time of the
        // call, whatever zone this instance has.
        DateTime utc = time.getKind() == 1 ? time : getLocalZone().toUniversalTime(time);
        return fromUniversalTime(utc);
    }

    /**
     * floorDiv and floorMod keep nanos non-negative before 1970. For example, ticks = EPOCH_TICKS
     * - 1 gives seconds -1 and nanos 999,999,900.
     */
    private static LocalDateTime toLocalDateTime(long ticks) {
        long t = ticks - EPOCH_TICKS;
        long seconds = Math.floorDiv(t, TICKS_PER_SECOND);
        int nanos = (int) (Math.floorMod(t, TICKS_PER_SECOND) * 100);
        return LocalDateTime.ofEpochSecond(seconds, nanos, ZoneOffset.UTC);
    }

    private static long fromLocalDateTime(LocalDateTime time) {
        // Nanoseconds below one tick are dropped by the integer division.
        return time.toEpochSecond(ZoneOffset.UTC) * TICKS_PER_SECOND + time.getNano() / 100 + EPOCH_TICKS;
    }

    /// <summary>
    /// Gets the time zone of this machine.
    /// </summary>
    static TimeZoneResolver getLocalZone() {
        // A new instance is made on every call, so a change of the JVM default zone shows on the
        // next call.
        return new TimeZoneResolver(TimeZone.getDefault());
    }

    /// <summary>
    /// Gets the time zone used where none is given: the time zone of this machine.
    /// </summary>
    static TimeZoneResolver getDefaultZone() {
        return getLocalZone();
    }

    /// <summary>
    /// Finds a time zone by its identifier (e.g. Europe/Berlin, UTC, GMT+01:00); null if there is none.
    /// </summary>
    static TimeZoneResolver findById(String id) {
        // Null, empty and blank input give null.
        if (id == null || id.trim().length() == 0) {
            return null;
        }
        String trimmed = id.trim();
        try {
            // SHORT_IDS lets three-letter ids such as PST resolve. An id that is unknown or
            // malformed makes ZoneId.of throw, and that is turned into null.
            return new TimeZoneResolver(TimeZone.getTimeZone(ZoneId.of(trimmed, ZoneId.SHORT_IDS)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /// <summary>
    /// Finds a time zone by its standard or daylight time name (e.g. Pacific Standard Time); null if there is none.
    /// </summary>
    static TimeZoneResolver findByName(String name) {
        if (name == null || name.trim().length() == 0) {
            return null;
        }
        String trimmed = name.trim();
        // the zones that have a short id (e.g. PST: America/Los_Angeles) are the usual ones of a name: try them first
        java.util.LinkedHashSet<String> ids = new java.util.LinkedHashSet<String>(ZoneId.SHORT_IDS.values());
        // The set drops ids already present and keeps their first position. Several zones share a
        // display name, so this order decides which one is returned.
        ids.addAll(java.util.Arrays.asList(TimeZone.getAvailableIDs()));
        for (String id : ids) {
            TimeZone candidate = TimeZone.getTimeZone(id);
            // The match ignores case and accepts the long standard or daylight name only.
            // Abbreviations are handled by findById.
            if (trimmed.equalsIgnoreCase(candidate.getDisplayName(false, TimeZone.LONG, Locale.US))
                    || trimmed.equalsIgnoreCase(candidate.getDisplayName(true, TimeZone.LONG, Locale.US))) {
                return new TimeZoneResolver(candidate);
            }
        }
        return null;
    }

    /// <summary>
    /// Finds a time zone by identifier, then by name; null if there is none.
    /// </summary>
    static TimeZoneResolver findZoneByName(String name) {
        // An identifier match wins over a name match.
        TimeZoneResolver found = findById(name);
        return found != null ? found : findByName(name);
    }

    /// <summary>
    /// Finds a time zone by a name that may carry a prefix or decoration around the identifier
    /// (e.g. /example.org/20050125_1/Europe/Berlin, "(GMT+01:00) Berlin"); null if there is none.
    /// </summary>
    static TimeZoneResolver findZoneOrAlias(String name) {
        if (name == null) {
            return null;
        }
        String value = name.trim();
        // The length check keeps a lone quote from reaching substring(1, 0), which would throw.
        // Only one pair of quotes is removed.
        if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        TimeZoneResolver found = findZoneByName(value);
        if (found != null) {
            return found;
        }
        // an identifier at the end of a path: try the last two segments, then the last one
        String[] segments = value.split("/");
        // For example, /example.org/20050125_1/Europe/Berlin splits to five segments, with ""
        // first; the last two give Europe/Berlin. Only the last two segments and the last one are
        // tried.
        if (segments.length >= 2) {
            found = findById(segments[segments.length - 2] + "/" + segments[segments.length - 1]);
            if (found == null) {
                found = findZoneByName(segments[segments.length - 1]);
            }
            if (found != null) {
                return found;
            }
        }
        // an offset in parentheses, e.g. (GMT+01:00) or (UTC-05:00)
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?:GMT|UTC)\\s*([+-])(\\d{1,2}):?(\\d{2})?").matcher(value);
        // find() searches anywhere in the text. "(GMT+1:00) Berlin" gives GMT+01:00, "GMT+0530"
        // gives GMT+05:30, and "UTC-5" gives GMT-05:00. The result has a fixed offset and no
        // daylight saving.
        if (m.find()) {
            String offset = m.group(1) + (m.group(2).length() == 1 ? "0" : "") + m.group(2) + ":"
                    + (m.group(3) != null ? m.group(3) : "00");
            // An offset that ZoneId rejects, such as GMT+25, makes findById return null.
            return findById("GMT" + offset);
        }
        return null;
    }

    /// <summary>
    /// Resolves a time zone key name (identifier or name, or an alias of either); null if there is none.
    /// </summary>
    static TimeZoneResolver resolve(String keyName) {
        return findZoneOrAlias(keyName);
    }
}
