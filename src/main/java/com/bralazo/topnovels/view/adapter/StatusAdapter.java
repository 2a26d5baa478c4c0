package com.bralazo.topnovels.view.adapter;

import android.content.Context;

import java.util.List;

/**
 * The book status chips; they behave as the category chips.
 */
public class StatusAdapter extends CategoryAdapter {

    public StatusAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
