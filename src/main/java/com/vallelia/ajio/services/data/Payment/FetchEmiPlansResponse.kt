package com.vallelia.ajio.services.data.Payment

/**
 * The EMI plans service's answer. The checkout hands it on whole to its EMI screen (nothing reads
 * a field of it yet), so it keeps no fields of its own.
 */
class FetchEmiPlansResponse
