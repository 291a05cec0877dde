/*
 * Stand-in for a library's merged static helper that the splash calls as e.g.a.c.b.b.R0(null,
 * resources); the library behind the name is not known, so it does nothing.
 */
package e.g.a.c.b;

import android.content.res.Resources;

public final class b {
    private b() {
    }

    public static void R0(Object owner, Resources resources) {
    }
}
