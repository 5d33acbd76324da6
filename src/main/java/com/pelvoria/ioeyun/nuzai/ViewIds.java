/*
 * Gathers into one holder the generated resource ids that two screens use, so those screens refer
 * to their views through these constants; it has no state and cannot be instantiated.
 */
package com.pelvoria.ioeyun.nuzai;

import com.ewbi.diew.oij.R;

/**
 * The R.id of each view that AddcaipuActivity and VideoActivity look up by id.
 */
public final class ViewIds {
    public static final int topbar = R.id.topbar;
    public static final int rv1 = R.id.rv1;
    public static final int input = R.id.input;
    public static final int radioGroup = R.id.radioGroup;

    /**
     * topBar and topbar are two separate ids that differ only in case, so picking the wrong one
     * looks up a different view.
     */
    public static final int topBar = R.id.topBar;
    public static final int tvSoundRecordDuration = R.id.tvSoundRecordDuration;
    public static final int recordButton = R.id.recordButton;
    public static final int copyButton = R.id.copyButton;
    public static final int clearButton = R.id.clearButton;
    public static final int edToText = R.id.edToText;

    private ViewIds() {
    }
}
