package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (the data-binding compiler writes it for an app): it merges the app's
 * mapper, which knows the app's data-binding layouts, with those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.vallelia.ajio.DataBinderMapperImpl());
    }
}
