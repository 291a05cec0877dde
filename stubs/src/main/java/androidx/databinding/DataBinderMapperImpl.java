/*
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler writes
 * per app: the root mapper, which adds the app's own mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.mivirel.orbitsmarthome.DataBinderMapperImpl");
    }
}
