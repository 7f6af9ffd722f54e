/*
 * Builds a table of string constants for the package by passing a byte array to
 * ResourceStringDecoder.decode for each field while the class is initialized. A method call
 * produces each value, so none of them is a compile-time constant. The compiler does not inline
 * them into callers. The first read of any field triggers initialization of this class, and the
 * decoder then runs once per field, in declaration order. Other code in the package reads the
 * fields directly, and nothing here changes them afterwards.
 */
package com.aspose.email;

/**
 * The class is package-private, so only classes in com.aspose.email can reach these fields. It
 * declares no constructor or methods, so its implicit constructor is package-private too, and
 * callers use the static fields without ever creating an instance.
 */
class StringConstants
{
    /** Name of the element of an access control rule. */
    public static final String ruleElement = ResourceStringDecoder.decode(new byte[]{});
    /** Name of the element of a member of an access control rule. */
    public static final String memberElement = ResourceStringDecoder.decode(new byte[]{});
    /** Name of the element of a list of access control rules. */
    public static final String ruleListElement = ResourceStringDecoder.decode(new byte[]{});
    /** Names of an entry element and of the list element holding the entries. */
    public static final String ENTRY_ELEMENT = ResourceStringDecoder.decode(new byte[]{});
    public static final String ENTRY_LIST_ELEMENT = ResourceStringDecoder.decode(new byte[]{});

    /**
     * Field names of this numbered form say nothing about their content, so a field's role can
     * only be learned from its use sites. Callers throughout the package refer to the fields by
     * name, so renaming one means updating every reference. No initializer here reads another
     * field, so reordering declarations only changes the order of the decode calls.
     */
    public static final String constantString1 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString2 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString3 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString4 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString5 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString6 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString7 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString8 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString9 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString10 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString11 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString12 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString13 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString14 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString15 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString16 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString17 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString18 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString19 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString20 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString21 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString22 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString23 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString24 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString25 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString26 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString27 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString28 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString29 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString30 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString31 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString32 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString33 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString34 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString35 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString36 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString37 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString38 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString39 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString40 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString41 = ResourceStringDecoder.decode(new byte[]{});
    
    /**
     * The JVM runs class initialization under its own lock. Threads that touch this class for the
     * first time at once block until all initializers have finished, and then every thread sees
     * the same assigned values, with no extra synchronization needed in callers.
     */
    public static final String constantString42 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString43 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString44 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString45 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString46 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString47 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString48 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString49 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString50 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString51 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString52 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString53 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString54 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString55 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString56 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString57 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString58 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString59 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString60 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString61 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString62 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString63 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString64 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString65 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString66 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString67 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString68 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString69 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString70 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString71 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString72 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString73 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString74 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString75 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString76 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString77 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString78 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString79 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString80 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString81 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString82 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString83 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString84 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString85 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString86 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString87 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString88 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString89 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString90 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString91 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString92 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString93 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString94 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString95 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString96 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString97 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString98 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString99 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString100 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString101
        = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString102 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString103 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString104 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString105 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString106 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString107 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString108 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString109 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString110 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString111 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString112 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString113
        = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString114 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString115 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString116 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString117 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString118 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString119 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString120 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString121 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString122 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString123 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString124 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString125 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString126 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString127 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString128 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString129 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString130 = ResourceStringDecoder
        .decode(new byte[]{});
    
    public static final String constantString131 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString132 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString133 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString134 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString135 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString136 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString137 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString138 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString139
        = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString140 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString141 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString142 = ResourceStringDecoder.decode(new byte[]{});
    
    public static final String constantString143 = ResourceStringDecoder.decode(new byte[]{});
}
