/*
 * Stand-in for androidx.viewbinding:viewbinding, which no registry serves here: the interface that
 * every generated view binding implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
