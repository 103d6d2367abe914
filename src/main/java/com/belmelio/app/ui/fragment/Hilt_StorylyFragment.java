/*
 * Gives StorylyFragment its Hilt fields and a context wrapped around the fragment. The component
 * manager is built lazily under a lock and then reused. Both onAttach overloads share one injected
 * flag. getContext and onGetLayoutInflater hand out wrappers, so code using them reaches this
 * fragment's component; the attach callbacks create the wrapper before getContext can return it.
 */
package com.belmelio.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import unnamed.FragmentComponentBase;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base for StorylyFragment. It hands out the fragment component through generatedComponent() and injects
 * StorylyFragment once, on its first attach.
 */
public abstract class Hilt_StorylyFragment<VB extends ViewBinding> extends RdBaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager once
     * another thread has set it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads that both saw null still build only
                // one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // getContextFixDisabled starts false, so a null base context before the first attach
        // yields null; once set, a detached fragment keeps returning the old wrapper only if the
        // flag read at wrap time says the fix is disabled.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    public final void initializeContextWrapper() {
        // Wrapper and flag are set once; later attaches reuse the first wrapper, which is why
        // onAttach(Activity) checks that it still points at the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // One attach can run both overloads; the flag makes whichever runs first inject and the
        // other skip.
        if (!injected) {
            injected = true;
            ((FragmentComponentBase) generatedComponent())
                    .injectStorylyFragment(((StorylyFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is never rebuilt, so attaching to a different activity than the one it wraps
        // fails here instead of injecting against the old one.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentComponentBase) generatedComponent())
                    .injectStorylyFragment(((StorylyFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is put in front of the default one, which stays as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
