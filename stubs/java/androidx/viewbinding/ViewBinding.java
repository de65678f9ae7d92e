/*
 * Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which no registry reachable here
 * serves: the one member the app's databinding classes call.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
