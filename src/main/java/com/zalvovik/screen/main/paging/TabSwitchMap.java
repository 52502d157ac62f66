package com.zalvovik.screen.main.paging;

import com.zalvovik.domain.model.tab.TabType;

// Switch tables mapping TabType ordinals to case indexes.
public final class TabSwitchMap {

	/**
	 * Indexed by ordinal, so reordering TabType keeps these values. Constants not listed stay 0,
	 * so a new TabType needs an entry here or it reads as 0.
	 */
	public static final int[] $SwitchMap$com$zalvovik$domain$model$tab$TabType = new int[TabType.values().length];
	public static final int[] $SwitchMap$com$zalvovik$domain$model$tab$TabType$;

	static {
		$SwitchMap$com$zalvovik$domain$model$tab$TabType[TabType.Discover.ordinal()] = 1;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType[TabType.BestSellers.ordinal()] = 2;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType[TabType.Loyalty.ordinal()] = 3;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType[TabType.Category.ordinal()] = 4;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType[TabType.LocalStores.ordinal()] = 5;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType[TabType.Wheel.ordinal()] = 6;
		// This second table puts Category before Loyalty. Loyalty is 3 above but 4 here, so the
		// two tables are not interchangeable.
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$ = new int[TabType.values().length];
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$[TabType.Discover.ordinal()] = 1;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$[TabType.BestSellers.ordinal()] = 2;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$[TabType.Category.ordinal()] = 3;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$[TabType.Loyalty.ordinal()] = 4;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$[TabType.LocalStores.ordinal()] = 5;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$[TabType.Wheel.ordinal()] = 6;
	}

}
