package app.functions

/** A one-argument callback. */
interface Callback1 : (Any) -> Any
