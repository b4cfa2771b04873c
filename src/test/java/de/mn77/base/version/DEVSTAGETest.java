/*
 * Checks that every DEVSTAGE parses back from its token, that only EXPERIMENTAL and SID count as
 * critical, that all but RELEASE count as development, and that an unknown token raises.
 */
package de.mn77.base.version;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class DEVSTAGETest {

	@Test
	void parseAndKinds() {
		for( final DEVSTAGE stage : DEVSTAGE.values() ) {
			assertEquals( stage, DEVSTAGE.parse( stage.token ) );
			assertEquals( stage == DEVSTAGE.EXPERIMENTAL || stage == DEVSTAGE.SID, stage.isCritical(), stage.name() );
			assertEquals( stage != DEVSTAGE.RELEASE, stage.isDevelopment(), stage.name() );
		}
		// 'Z' is expected to match no stage's token, so parse raises Err_Runtime.
		assertThrows( Err_Runtime.class, () -> DEVSTAGE.parse( 'Z' ) );
	}
}
