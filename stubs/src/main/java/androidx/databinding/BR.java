/*
 * Stand-in for the data-binding library's androidx.databinding.BR, which no registry serves here:
 * the id meaning "every property".
 */
package androidx.databinding;

public class BR {
    public static final int _all = 0;
}
