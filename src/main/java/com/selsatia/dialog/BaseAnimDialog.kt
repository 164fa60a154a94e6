package com.selsatia.dialog

import android.content.Context

/** Same API as BaseScaleDialog, for the bottom and confirm dialogs. */
abstract class BaseAnimDialog(context: Context) : BaseScaleDialog(context)
