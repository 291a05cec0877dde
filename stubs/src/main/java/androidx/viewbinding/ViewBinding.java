/*
 * Stand-in for androidx.viewbinding:viewbinding, which no registry serves here: the interface that
 * every generated view binding implements. The binding classes of this tree keep their root only
 * where a caller reads it, so getRoot() has a body here, for the others.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    default View getRoot() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " keeps no root view");
    }
}
