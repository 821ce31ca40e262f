/*
 * Data binding mapper for the app module that maps nothing itself. collectDependencies returns a
 * single delegate, the library's base-adapters mapper.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

}
