package callbacks

/** A callback that takes nothing and returns a value. */
interface Supplier0 : () -> Any
