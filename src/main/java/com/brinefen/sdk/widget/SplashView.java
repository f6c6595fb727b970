/*
 * Builds a splash screen as a RelativeLayout holding one vertical LinearLayout. That LinearLayout
 * wraps a layout resource chosen at construction by the orientation flag, and the whole view tree
 * is built once in the constructor.
 */
package com.brinefen.sdk.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brinefen.sdk.utils.ResourceIdUtil;

public class SplashView extends RelativeLayout {
    private View view;
    private LinearLayout linearLayout;
    private RelativeLayout.LayoutParams layoutParams;
    private boolean isLandScape;

    private AssetManager assetManager = null;

    private Context context;
    /**
     * The fields must be assigned before initView runs, because it reads isLandScape to pick the
     * layout.
     */
    public SplashView(Context context,boolean isLandScape) {
        super(context);
        this.context = context;
        this.isLandScape = isLandScape;
        initView();
    }

    private void initView() {
        linearLayout = createLinear();
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // For example, true inflates the landscape layout and false inflates the portrait one.
        if(isLandScape) {
            // With a null parent, the root's own layout attributes are dropped, so the
            // MATCH_PARENT params given to addView size it.
            view = LayoutInflater.from(getContext()).inflate(ResourceIdUtil.getLayout(context, "yofi_splash_layout_land"), null);
        }else{
            view = LayoutInflater.from(getContext()).inflate(ResourceIdUtil.getLayout(context, "yofi_splash_layout_port"), null);
        }

        linearLayout.addView(view,layoutParams);
        this.addView(linearLayout);
    }


    private LinearLayout createLinear(){
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }

}
