package floorplan;

/**
 * Members are filled in on the fragment during attach, before any view model is created.
 */
public interface FloorPlanInjector  {
    void inject(FloorPlanFragment fragment);
}
