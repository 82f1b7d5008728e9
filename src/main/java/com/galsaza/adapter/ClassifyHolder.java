/*
 * Caches a grid cell's title, quantity and cover views, stored in the cell's tag by
 * ClassifyAdapter.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 分组的数据容器
 */
final class ClassifyHolder
{
    TextView title;
    TextView quantity;
    ImageView cover;

    final ClassifyAdapter adapter;


    ClassifyHolder(ClassifyAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }


}
