/*
 * Adds one dictionary entry per array item. Each call reads a header object through the parent
 * FeedReader and stores the header's token as the key and its last-read value as the value. The
 * entry goes into dictionarys[0], the holder shared with readDictionary.
 */
package com.aspose.email;

import com.aspose.email.system.Action;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

class DictionaryItemAction extends Action {
    final FeedReader parent;
    final StreamReader reader;
    final Dictionary[] dictionarys;

    DictionaryItemAction(FeedReader parent, StreamReader reader, Dictionary[] dictionarys) {
        this.parent = parent;
        this.reader = reader;
        this.dictionarys = dictionarys;
    }

    @Override
    public void invoke(Object obj) {
        addEntry((Integer) obj);
    }

    public void addEntry(Integer k) {
        String[] key = { null };
        String[] value = { null };
        parent.readHeader(reader, key, value);
        // Items whose header yields no token add nothing.
        if (key[0] != null) {
            dictionarys[0].addItem(key[0], value[0]);
        }
    }
}
