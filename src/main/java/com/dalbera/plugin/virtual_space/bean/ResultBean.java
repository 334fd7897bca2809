/*
 * Wraps one value of any type so it can be returned across processes. writeValue tags the value
 * with its type, and readValue builds a value of that type back.
 */
package com.dalbera.plugin.virtual_space.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultBean<T> implements Parcelable {

    public T value;

    public ResultBean(T value) {
        this.value = value;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue handles only the types Parcel supports, such as strings, boxed primitives,
        // Bundles, Parcelables and Serializables. Any other type makes this method throw.
        dest.writeValue(value);
    }

    public ResultBean(Parcel in) {
        // The cast is unchecked. The value comes back as whatever type was written, and this
        // class's loader is used to find any Parcelable or Serializable class inside it.
        this.value = (T) in.readValue(ResultBean.class.getClassLoader());
    }
}
