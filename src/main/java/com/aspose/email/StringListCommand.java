/*
 * Sends the given strings as one space-separated argument line and, after the base verify,
 * collects one token from each matching response line into a String array result.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import java.util.Iterator;

class StringListCommand extends AsyncTaskBase {
   private final IGenericEnumerable<String> values;

   public StringListCommand(AsyncOperationContext context, IGenericEnumerable<String> values) {
      super(ResourceStringDecoder.decode(new byte[]{}), context);
      this.values = values;
   }

   /**
    * Joins the values with single spaces and no leading space, e.g. ["a", "b"] gives "a b"; an
    * empty sequence gives an empty string.
    */
   @Override
   public String getArguments() {
      StringAccumulator sb = new StringAccumulator();
      Iterator iterator = this.values.iterator();

      while(iterator.hasNext()) {
         String name = (String)iterator.next();
         sb.append(sb.getLength() > 0?" ":"").append(name);
      }

      return sb.toString();
   }

   /**
    * Keeps only responses whose index is 1 and whose text starts with the decoded prefix; the
    * result is set when the iterator runs out, so it is an empty array if nothing matched.
    */
   @Override
   public void verify() {
      super.verify();
      List list = new List();
      Iterator iterator = java.util.Arrays.asList(this.getResponses()).iterator();

      while(true) {
         ImapResponseLine line;
         String[] idxs;
         do {
            do {
               if(!iterator.hasNext()) {
                  this.setResult((String[])list.toArray(new String[0]));
                  return;
               }

               line = (ImapResponseLine)iterator.next();
            } while(line.getIndex() != 1);
         } while(!StringExtensions.startsWithOrdinal(line.getText(), ResourceStringDecoder.decode(new byte[]{})));

         // The third space-separated token is taken, e.g. "X Y Z" adds "Z"; lines with fewer than
         // three tokens add nothing.
         idxs = StringExtensions.split(line.getText(), ' ');
         if(idxs.length >= 3) {
            list.addItem(idxs[2]);
         }
      }
   }
}
