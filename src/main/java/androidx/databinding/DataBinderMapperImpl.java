package androidx.databinding;

/**
 * The app's merged mapper that DataBindingUtil loads: the app module's mapper, plus the mappers it
 * names in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralvinia.quavorio.DataBinderMapperImpl());
  }
}
