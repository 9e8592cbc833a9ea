/*
 * Switches fragments in one container by hiding the current primary fragment and showing the
 * target, reusing a fragment already added under the destination id as its tag. navigate() reads
 * the superclass's private deque of destination ids by reflection to tell a first navigation, a
 * single-top repeat and a push apart. It names the FragmentManager back-stack entry to match, and
 * appends the id to the deque for a first navigation or a push.
 */
package com.dravelio.frame.dependency.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.lang.reflect.Field;
import java.util.ArrayDeque;

import logging.Logger;

/**
 * Fragment navigator that hides the current fragment and shows (or adds) the target one,
 * so fragments are kept alive instead of being replaced.
 */
@Navigator.Name("fixFragment")
public class FixFragmentNavigator extends FragmentNavigator {
    /**
     * Kept for navigate(), which needs the package name, the manager for transactions and the
     * target container.
     */
    private FragmentManager fragmentManager;
    private Context context;
    private int containerId;

    public FixFragmentNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        fragmentManager = manager;
        this.containerId = containerId;
        this.context = context;
    }

    /**
     * Returns the destination only when its id is appended to the tracked stack; otherwise it
     * returns null.
     */
    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        // Committing after state is saved would throw, so the call is dropped before a transaction
        // starts.
        if (fragmentManager.isStateSaved()) {
            Logger.e("FixFragmentNavigator",  "Ignoring navigate() call: FragmentManager has already"
                    + " saved its state");
            return null;
        }
        String className = destination.getClassName();
        // For example, ".MainFragment" becomes the package name followed by ".MainFragment".
        if (className.charAt(0) == '.') {
            className = context.getPackageName() + className;
        }
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        int enterAnim = navOptions == null ? 0 : navOptions.getEnterAnim();
        int exitAnim = navOptions == null ? 0 : navOptions.getExitAnim();
        int popEnterAnim = navOptions == null ? 0 : navOptions.getPopEnterAnim();
        int popExitAnim = navOptions == null ? 0 : navOptions.getPopExitAnim();
        ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        // Hiding instead of removing keeps the old fragment and its view alive.
        Fragment primaryNavigationFragment = fragmentManager.getPrimaryNavigationFragment();
        if (primaryNavigationFragment != null) {
            ft.hide(primaryNavigationFragment);
        }
        // There is one fragment per destination id; a found fragment is shown as it is, and the
        // new args are not applied to it.
        String tag = String.valueOf(destination.getId());
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            ft.show(fragment);
        } else {
            fragment = instantiateFragment(context, fragmentManager, className, args);
            fragment.setArguments(args);
            ft.add(containerId, fragment, tag);
        }

        ft.setPrimaryNavigationFragment(fragment);

        final @IdRes int destId = destination.getId();

        final boolean initialNavigation;
        final boolean isAdded;
        boolean singleTop = false;
        // The superclass keeps its back stack private, so it is read by reflection
        ArrayDeque<Integer> mBackStack = null;
        try {
            Field field = FragmentNavigator.class.getDeclaredField("mBackStack");
            field.setAccessible(true);
            mBackStack = (ArrayDeque<Integer>) field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // The transaction built above is never committed on this path.
        if(mBackStack == null) {
            return null;
        }
        initialNavigation = mBackStack.isEmpty();
        // For example, stack [5, 9] with destId 9 and single top set counts as a repeat.
        if (navOptions != null
                && !initialNavigation
                && navOptions.shouldLaunchSingleTop()
                && mBackStack.peekLast() == destId) {
            singleTop = true;
        }
        if (initialNavigation) {
            isAdded = true;
        } else if (singleTop) {
            // Single Top means we only want one instance on the back stack
            if (mBackStack.size() > 1) {
                // Remove the replaced entry from the FragmentManager's back stack
                // and put the replacement on the back stack in its place
                fragmentManager.popBackStack(
                        generateBackStackName(mBackStack.size(), mBackStack.peekLast()),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // The replacement reuses the popped name; for example, size 3 with 9 on top
                // re-adds "3-9". With one entry, nothing is added.
                ft.addToBackStack(generateBackStackName(mBackStack.size(), destId));
            }
            isAdded = false;
        } else {
            // The entry is named by the size the stack will have; for example, size 2 and destId 4
            // give "3-4".
            ft.addToBackStack(generateBackStackName(mBackStack.size() + 1, destId));
            isAdded = true;
        }
        ft.setReorderingAllowed(true);
        // commit() only schedules the transaction, while mBackStack is updated right away below.
        ft.commit();
        // The commit succeeded, update our view of the world
        if (isAdded) {
            mBackStack.add(destId);
            return destination;
        } else {
            return null;
        }
    }

    /**
     * For example, (2, 7) gives "2-7"; pushes and single-top pops must build names the same way
     * for popBackStack() to match them.
     */
    private String generateBackStackName(int backStackIndex, int destId) {
        return backStackIndex + "-" + destId;
    }
}
