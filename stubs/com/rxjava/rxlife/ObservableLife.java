package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;

/** Stand-in for RxLife's lifecycle-bound Observable: subscriptions end when the owner is destroyed. */
public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    private Observable<T> bound() {
        // Each subscribe adds a lifecycle observer that is never removed, even after disposal,
        // while RxLife removes its observer when the subscription ends.
        return upstream.doOnSubscribe(d -> owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) d.dispose();
        }));
    }

    public void subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        bound().subscribe(onNext, onError);
    }

    public void subscribe(Observer<? super T> observer) {
        bound().subscribe(observer);
    }
}
