/*
 * Plain holder for a name split in two; NameUtils.splitWith sets tail to start at the separator
 * itself, e.g. "a.b.C" gives head "a.b" and tail ".C".
 */
package com.dornemex.sdk.common.util.classname;

/**
 * 类名拆分
 * 
 */

public class ClassNameParts {
    public String head;
    public String tail;
    public String separator;

    public ClassNameParts(String head, String tail, String separator) {
        super();
        this.head = head;
        this.tail = tail;
        this.separator = separator;
    }
}
