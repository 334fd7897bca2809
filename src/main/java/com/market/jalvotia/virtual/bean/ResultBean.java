/*
 * Parcelable holder for one value, written with Parcel.writeValue, so T must be a type writeValue
 * supports. The value is read back with this class's class loader and cast to T without a check.
 */
package com.market.jalvotia.virtual.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultBean<T> implements Parcelable {

    public T value;

    public ResultBean(T value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
    }

    public ResultBean(Parcel in) {
        // The cast is unchecked; a type mismatch shows up only where value is later used.
        value = (T) in.readValue(ResultBean.class.getClassLoader());
    }

    public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
        @Override
        public ResultBean createFromParcel(Parcel in) {
            return new ResultBean(in);
        }

        @Override
        public ResultBean[] newArray(int size) {
            return new ResultBean[size];
        }
    };
}
