/*
 * Static helpers that each forward a single call to a platform View method on an AppBarLayout or
 * DrawerLayout and pass any result back unchanged. They hold no state and need no call order.
 */
package androidx.tracing;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static ViewOutlineProvider m(AppBarLayout appBarLayout) {
        return appBarLayout.getOutlineProvider();
    }

    public static WindowInsets m(DrawerLayout drawerLayout) {
        return drawerLayout.getRootWindowInsets();
    }

    public static void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    /**
     * This shares the (AppBarLayout, boolean) signature with m above, so Java cannot overload it
     * and it needs the distinct name m$1.
     */
    public static void m$1(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setTouchscreenBlocksFocus(z);
    }

    public static void m(DrawerLayout drawerLayout, View.OnApplyWindowInsetsListener onApplyWindowInsetsListener) {
        drawerLayout.setOnApplyWindowInsetsListener(onApplyWindowInsetsListener);
    }
}
