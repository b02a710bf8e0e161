package subscribe.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * One plan of the subscribe screen: its name, price and billing label ([billingPeriodLabel], a
 * string resource); a selected plan is framed in the accent colour and its radio button is on.
 */
@Composable
fun PlanRow(modifier: Modifier, billingPeriodLabel: Int, name: String, price: String, period: String?, selected: Boolean) {
    val frame = if (selected) AppColors.accent else Color.LightGray
    Row(
        modifier.semantics { this.selected = selected }.border(2.dp, frame, RoundedCornerShape(8.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = null)
        Column(Modifier.padding(start = 12.dp).weight(1f)) {
            Text(name)
            Text(stringResource(billingPeriodLabel))
        }
        Text(price)
    }
}

/** The star at the rating badge's corner. */
@Composable
fun RatingStar(modifier: Modifier, icon: ImageVector) {
    Icon(icon, contentDescription = null, modifier = modifier, tint = Color(0xFFFFC107))
}
