package androidx.databinding;

/**
 * Stand-in for the merged mapper that the data-binding compiler generates into each app;
 * DataBindingUtil instantiates it. It hands on to the app's own mapper, whose
 * collectDependencies names the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.runfastpeisong.DataBinderMapperImpl());
    }
}
