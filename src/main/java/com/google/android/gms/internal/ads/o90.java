package com.google.android.gms.internal.ads;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

/** Material's text styleables under the R8 name LineHeightTextView reads them from. */
public final class o90 {
    public static final int[] I = R.styleable.MaterialTextView;
    public static final int[] H = R.styleable.MaterialTextAppearance;
}
