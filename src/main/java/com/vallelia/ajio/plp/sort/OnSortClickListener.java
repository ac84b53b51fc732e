/*
 * Callback that passes the Sort option the user chose.
 */
package com.vallelia.ajio.plp.sort;

import com.vallelia.ajio.services.data.Sort;

public interface OnSortClickListener
{
	void onSortClicked (Sort sort);
}
