/*
 * Holds two lookup tables indexed by FeedSection ordinal for use in switch statements. Each maps
 * six sections to case numbers 1 to 6. Both arrays are sized from FeedSection.values(), so any
 * section not listed keeps the default 0.
 */
package com.zalvovik.screen.main.paging;

import com.zalvovik.domain.model.feed.FeedSection;

// Switch tables mapping TabType ordinals to case indexes.
public final class TabSwitchMap {

	public static final int[] $SwitchMap$com$zalvovik$domain$model$tab$TabType = new int[FeedSection.values().length];
	/**
	 * Declared final without an initializer, so the static block below must assign it exactly
	 * once.
	 */
	public static final int[] $SwitchMap$com$zalvovik$domain$model$tab$TabType$;

	static {
		$SwitchMap$com$zalvovik$domain$model$tab$TabType[FeedSection.Discover.ordinal()] = 1;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType[FeedSection.BestSellers.ordinal()] = 2;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType[FeedSection.Loyalty.ordinal()] = 3;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType[FeedSection.Category.ordinal()] = 4;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType[FeedSection.LocalStores.ordinal()] = 5;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType[FeedSection.Wheel.ordinal()] = 6;
		// This table orders Category and Loyalty the other way round: Category gets 3 and Loyalty
		// 4, while the first table gives Loyalty 3 and Category 4. A switch must read the table
		// its cases were numbered against.
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$ = new int[FeedSection.values().length];
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$[FeedSection.Discover.ordinal()] = 1;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$[FeedSection.BestSellers.ordinal()] = 2;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$[FeedSection.Category.ordinal()] = 3;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$[FeedSection.Loyalty.ordinal()] = 4;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$[FeedSection.LocalStores.ordinal()] = 5;
		$SwitchMap$com$zalvovik$domain$model$tab$TabType$[FeedSection.Wheel.ordinal()] = 6;
	}

}
