// Stand-in for the protobuf runtime (fork API the .par bundle classes use): base of a message whose fields the parser fills by tag.
package com.squareup.wire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Message {
    /**
     * Cached hash code of the subclass; 0 means not computed yet.
     */
    protected transient int hashCode = 0;

    protected Message() {
    }

    protected Message(Message other) {
    }

    /**
     * Sets the field that belongs to a tag. Repeated fields get the whole list at once.
     */
    public abstract Message fillTagValue(int tag, Object value);

    protected boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    protected static <T> List<T> copyOf(List<T> source) {
        return source == null ? null : new ArrayList<T>(source);
    }

    protected static <T> List<T> immutableCopyOf(List<T> source) {
        if (source == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<T>(source));
    }
}
