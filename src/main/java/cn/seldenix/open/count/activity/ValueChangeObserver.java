package cn.seldenix.open.count.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * 值变化监听
 */
public final class ValueChangeObserver implements Observer{
    public final int kind;
    public final Function1 callback;

    public ValueChangeObserver(int kind, Function1 callback) {
        this.kind=kind;
        this.callback=callback;
    }

    @Override
    public final void onChanged(
        Object obj) {
        // Kind 0 observes for the count result screen, every other kind for the main body screen;
        // both hand the value to the callback.
        switch (kind){
            case 0:{
                callback.invoke(obj);
            }break;
            default:{
                callback.invoke(obj);
            }break;
        }
    }
}
