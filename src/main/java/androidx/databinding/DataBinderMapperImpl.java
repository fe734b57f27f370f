package androidx.databinding;

/** What AGP generates for the app: DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Each added mapper is asked for the layouts it knows; this one covers the app's own.
        addMapper(new com.mitavel.mdabali.DataBinderMapperImpl());
    }
}
