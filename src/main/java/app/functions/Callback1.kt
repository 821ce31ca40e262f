package app.functions

interface Callback1 : (Any) -> Any
