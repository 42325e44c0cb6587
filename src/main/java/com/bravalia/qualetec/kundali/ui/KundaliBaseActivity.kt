package com.bravalia.qualetec.kundali.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the kundali screens.
 */
open class KundaliBaseActivity : AppCompatActivity()
