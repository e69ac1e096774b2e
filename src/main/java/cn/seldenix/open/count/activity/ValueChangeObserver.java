package cn.seldenix.open.count.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * 值变化监听
 */
public final class ValueChangeObserver implements Observer{
    public final int kind;
    public final Function1 callback;

    public ValueChangeObserver(int i, Function1 function1) {
        this.kind=i;
        this.callback=function1;
    }

    @Override
    public final void onChanged(
        Object obj) {
        // Kind 0 hands the value to the count result screen. Every other kind goes to the main
        // body screen's observer handler.
        switch (kind){
            case 0:{
                PtCountResultActivity.invokeCallback(obj,callback);
            }break;
            default:{
                PtMainBodyActivity.invokeObserver(obj,callback);
            }break;
        }
    }
}
