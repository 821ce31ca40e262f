package database

import app.common.FontCache

/** Resolves typefaces through [fontCache] (DispatchLambda 4, AlarmActionLambda 2). */
class FontFamilyRegistry(val fontCache: FontCache)
